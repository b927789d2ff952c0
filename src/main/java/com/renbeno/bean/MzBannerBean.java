package com.renbeno.bean;

/**
 * Part of NewMzacctBean that no screen here reads yet.
 */
public class MzBannerBean {
}
