package com.melleno.extend

/**
 * Mainland mobile number: 11 digits, a leading 1 and a second digit from 3 to 9, e.g.
 * "13800138000". Spaces or a country code make it false.
 */
private val PHONE_NUMBER = Regex("^1[3-9]\\d{9}$")

fun String.isPhoneNumber(): Boolean = PHONE_NUMBER.matches(this)
