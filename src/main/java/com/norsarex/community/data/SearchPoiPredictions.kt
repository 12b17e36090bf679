/*
 * Declares a class with no properties, methods or constructor parameters.
 */
package com.norsarex.community.data

class SearchPoiPredictions
