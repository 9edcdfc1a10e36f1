package com.calnovo.baseapplication.common.domain.mapper

import com.calnovo.api.webservice.model.response.CompactListItemDto
import com.calnovo.baseapplication.common.domain.model.CalnovoTocStoryList
import com.calnovo.baseapplication.common.domain.model.TocStoryEntity

object IssueTocListMapper {

    /**
     * The issue's stories in their order; a story's action object is its issue. The list's id is
     * the issue's, and becomes its code.
     */
    fun transformToIssueTocList(toc: CompactListItemDto<List<CompactListItemDto<*>>>) = CalnovoTocStoryList().apply {
        code = toc.id?.toString()
        items = toc.items.orEmpty().map {
            // A story without an id becomes 0. An action object id that is not a number gives a
            // null issue: "12" gives 12, "x" gives null.
            TocStoryEntity(it.id ?: 0, it.title, it.subtitle, it.image, it.actionObjectId?.toIntOrNull())
        }
    }
}
