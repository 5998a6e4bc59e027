/*
 * Declares an interface with no members, so it defines no endpoints.
 */
package com.renralix.advertisie.constants.api.service

interface ThreePartyService
