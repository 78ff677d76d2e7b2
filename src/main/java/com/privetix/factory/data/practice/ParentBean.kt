/*
 * Holds one practice record as flat mutable properties; Kotlin generates equals, hashCode,
 * toString and copy from every constructor field.
 */
package com.privetix.factory.data.practice

/**
 * Every property is non-null, so even the Any fields reject null. Changing a var after using the
 * object as a map key changes its hashCode.
 */
data class ParentBean(
	var alternatives: Any,
	var answer: String,
	var article: List<String>,
	var catId: String,
	var catName: String,
	var cate_id: String,
	var cnName: String,
	var content_id: String,
	var createTime: String,
	var description: String,
	var duration: Any,
	var giveup: String,
	var id: String,
	var image: String,
	var item: Any,
	var level: String,
	var listeningFile: Any,
	var name: String,
	var numbering: String,
	var pid: String,
	var price: Any,
	var problemComplement: Any,
	var questionType: String,
	var sencenter: Any,
	var sentenceNumber: List<String>,
	var show: String,
	var sort: String,
	var test_site: String,
	var title: String,
	var title_image: Any,
	var topic: String,
	var type: String,
	var userId: String,
	var viewCount: String
)
