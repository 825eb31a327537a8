/*
 * Supplies content-type model names and turns a model plus numeric id into a JSON string. Callers
 * share one instance from get(), which the nested holder object creates on first access.
 */
package com.renvodex.eastjourney.collect

import org.json.JSONObject

class CollectUtil private constructor() {

    val MOVIE = "film"

    val MUSIC = "music"

    val ALBUM = "music_album"

    val SITCOM = "sitcom"

    val JOKE = "joke"

    val VARIETY = "variety"

    val ORIGINAL = "original"

    val MAGAZINE = "magazine"

    val BOOKS = "books"

    val STORE = "store"

    /**
     * For example, ("film", 5) gives a JSON object string with model "film" and id 5.
     */
    fun getJsonString(model: String, id: Int): String {
        val json = JSONObject()
        json.put("model", model)
        json.put("id", id)
        return json.toString()
    }


    companion object {
        val COLLECT = 1

        val CANCEL_COLLECT = 2
        fun get(): CollectUtil {
            return Instance.instance
        }
    }

    private object Instance {
        val instance = CollectUtil()
    }
}
