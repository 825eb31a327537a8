/*
 * Keeps a short search history and parses search text and server search results. One shared
 * instance is reached through get(). saveSearchWord splits the input on whitespace, puts new words
 * at the front of the '|'-joined history held by EastJourneyPrference, and keeps at most five.
 * parserSearchWord joins a query's words with '|'. parserSearchItem flattens a JSON reply into
 * SearchBean rows.
 */
package com.renvodex.eastjourney.search

import android.os.Build
import android.support.annotation.RequiresApi
import android.text.TextUtils
import com.renvodex.eastjourney.preference.EastJourneyPrference
import com.renvodex.eastjourney.utils.ILog
import org.json.JSONArray
import org.json.JSONObject

class SearchUtil{
    /**
     * The holder's instance is created once, the first time the holder object is accessed, and
     * get() hands back that same object each time.
     */
    private object Instance {
        private val instance = SearchUtil()
        fun getInstance() = instance
    }
    companion object {
        fun get(): SearchUtil = Instance.getInstance()
    }
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun saveSearchWord(searchWord:String){
        val word = searchWord.trim()
        if(!TextUtils.isEmpty(word)){
            try {
                val searchList = word.split("\\s+".toRegex())
                val historyWord = EastJourneyPrference.getSearchHistory()
                var searchHistoryList = mutableListOf<String>()
                if(!TextUtils.isEmpty(historyWord)){
                    searchHistoryList = historyWord.split("|").toMutableList()
                }
                // Inserting at index 0 while walking from the last word to the first leaves the
                // new words in typed order at the head. For example, with history [c] and input "a
                // b", b gives [b,c], then a gives [a,b,c]. Words already in the history keep their
                // old position.
                var i = searchList.size-1
                while(i >= 0){
                    if(!searchHistoryList.contains(searchList[i])){
                        searchHistoryList.add(0,searchList[i])
                    }
                    i--
                }
                // The trimmed input is non-empty, so the list holds at least one word here.
                if(searchHistoryList.size == 1){
                    EastJourneyPrference.saveSearchHistory(searchHistoryList[0])
                }else {
                    // History is stored as at most five words joined by '|'
                    var  size = searchHistoryList.size
                    if(searchHistoryList.size>5){
                        size = 5
                    }
                    var result = ""
                    var j = size-1
                    // Only the first five entries are kept, so the oldest entries are dropped. The
                    // first size-1 entries get a trailing '|' and the last one is appended bare.
                    // With seven entries, j is 4 and the result is "w0|w1|w2|w3|w4".
                    for(i in 0 until j){
                        result+=searchHistoryList[i]+"|"
                    }
                    result += searchHistoryList[j]
                    EastJourneyPrference.saveSearchHistory(result)
                }
            }catch (e:Exception){

            }
        }

    }
    fun parserSearchWord(word: String):String{
        var word = word
        word = word.trim()
        if(TextUtils.isEmpty(word)){
            return ""
        }
        // Runs of whitespace count as one separator, so "a   b" becomes "a|b". A single word is
        // returned as trimmed.
        val list = word.split("\\s+".toRegex())
        var result = ""
        if (list == null || list.isEmpty()) {
            return result
        }
        if(list.size == 1){
            return word
        }
        for(i in 0 until list.size-1){
            result +=list[i]+"|"
        }
        result+=list.last()
        return result
    }

    fun parserSearchItem(json: String):ArrayList<SearchBean> {
        val dataSource= arrayListOf<SearchBean>()
        dataSource.reverse()
        if(!TextUtils.isEmpty(json)){
            try {
                val jsonObject = JSONObject(json)
                // Only a reply whose state is 0 is read. Any other reply yields an empty list.
                if(jsonObject.optInt("state") == 0){
                    val optJSONArray = jsonObject.optJSONArray("data")
                    if(optJSONArray != null){
                        for(i in 0 until optJSONArray.length()){
                            val jsonObject1 = optJSONArray.getJSONObject(i)
                            // getJSONArray throws when a group has no "data" array. The catch then
                            // stops parsing and returns only the rows added so far.
                            val items = jsonObject1.getJSONArray("data")
                            if(items != null&&items.length()!=0){
                                for(j in 0 until items.length()){
                                    val item = items.getJSONObject(j)
                                    // Only the first item of a group carries the group title
                                    val header = if(j == 0){
                                        jsonObject1.optString("title")
                                    }else{
                                        ""
                                    }
                                    val type = item.optString("type")
                                    val desc = item.optString("title")
                                    val url = item.optString("key")
                                    val linkId = item.optInt("link_id")
                                    val linkTable = item.optString("link_table")
                                    val date = item.optString("date")
                                    dataSource.add(SearchBean(header, type, desc, url,linkId,linkTable,date))
                                }
                            }
                        }
                    }
                }
            }catch (e:Exception){
                ILog.i("SearchUtil","parserSearchItem exception ${e.message}")
            }
        }
        return dataSource
    }
}
