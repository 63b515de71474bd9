package com.elneren.browser.core

/**
 * Names the OkHttp client and Retrofit instance of each server the app talks to.
 */
enum class ApiClientType {
    MAX,
    RESELLERS,
    DOWNLOAD,
}
