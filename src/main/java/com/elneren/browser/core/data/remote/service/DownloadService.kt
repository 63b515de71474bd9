/*
 * Declares an empty interface that has no requests or members at all.
 */
package com.elneren.browser.core.data.remote.service

interface DownloadService
