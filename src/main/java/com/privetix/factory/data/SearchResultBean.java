package com.privetix.factory.data;

/**
 * 搜索结果的一项
 */
public class SearchResultBean {
}
