/*
 * Subclassing TypeToken keeps HashMap<String, String> visible to Gson despite erasure.
 */
package com.bralerix.data.source.remote

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class StringMapTypeToken : TypeToken<HashMap<String, String>>()
