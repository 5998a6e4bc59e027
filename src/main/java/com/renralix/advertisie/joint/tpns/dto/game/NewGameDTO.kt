/*
 * Declares NewGameDTO, a class with no properties or members.
 */
package com.renralix.advertisie.joint.tpns.dto.game

class NewGameDTO
