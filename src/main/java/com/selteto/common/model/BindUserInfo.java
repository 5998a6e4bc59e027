package com.selteto.common.model;

/**
 * Type of a UserInfo field; no member of it is read.
 */
public class BindUserInfo {
}
