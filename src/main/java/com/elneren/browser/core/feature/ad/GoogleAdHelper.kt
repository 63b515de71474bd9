/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.elneren.browser.core.feature.ad

class GoogleAdHelper
