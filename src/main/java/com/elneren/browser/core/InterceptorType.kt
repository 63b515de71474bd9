/*
 * Lists the two interceptor kinds: HTTP logging and a resellers header.
 */
package com.elneren.browser.core

enum class InterceptorType {
    HTTP_LOGGING,
    RESELLERS_HEADER,
}
