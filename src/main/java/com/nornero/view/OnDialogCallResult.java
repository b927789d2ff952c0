package com.nornero.view;

/**
 * What SignDialog calls when its confirm button is clicked.
 */
public interface OnDialogCallResult {
    void onAffirm();
}
