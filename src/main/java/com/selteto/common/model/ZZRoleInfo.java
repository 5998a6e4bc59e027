package com.selteto.common.model;

/**
 * The role passed with a Gamesdk payment.
 */
public class ZZRoleInfo extends RoleInfo {
}
