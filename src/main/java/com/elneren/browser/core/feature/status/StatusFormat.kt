package com.elneren.browser.core.feature.status

enum class StatusFormat {
    VIDEO,
    IMAGE
}
