package baselibrary.karision.com.baselibrary.model;

/**
 * What a request listener receives.
 */
public interface IBaseModel {
}
