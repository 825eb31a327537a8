package com.renvodex.eastjourney.search

/**
 * 搜索模块搜索结果的bean 实体类
 */
data class SearchBean(var seachTypeTitle: String,var searchType: String,var searchTitle: String, var key: String, var linkId: Int, var linkTalbe:String,var date:String)
