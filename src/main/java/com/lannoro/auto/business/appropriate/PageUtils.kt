/*
 * Returns one page of a list as a subList view. An empty list gives null, and pageNum must lie in
 * 1..pageCount.
 */
package com.lannoro.auto.business.appropriate

object PageUtils {
    fun <T> startPage(list: List<T> = ArrayList(), pageNum: Int, pageSize: Int): List<T>? {
        if (list.isEmpty()) {
            return null
        }
        val count = list.size     // 记录总数
        val pageCount  = (count - 1) / pageSize + 1       // 页数
        val fromIndex : Int// 开始索引
        val toIndex : Int // 结束索引
        // Only the last page ends at count: for 32 items and a page size of 15, page 3 spans
        // indexes 30 until 32.
        if (pageNum != pageCount) {
            fromIndex = (pageNum - 1) * pageSize
            toIndex = fromIndex + pageSize
        } else {
            fromIndex = (pageNum - 1) * pageSize
            toIndex = count
        }
        return list.subList(fromIndex, toIndex)
    }
}
