package com.bririnor.njread.widget.reader.page

import com.bririnor.njread.bean.BookRecordBean
import com.bririnor.njread.model.local.LocalBookRepository
import com.bririnor.njread.model.local.saveOrUpdateBookWhenSaveRecord

/**
 * Stores the loader's book with its reading progress (lastChapterId, lastRead) and its record.
 */
class SaveReadProgressCoroutine(private val loader: LocalPageLoader) {
    suspend fun save() {
        loader.collBook?.let {
            LocalBookRepository.provider.instance.saveOrUpdateBookWhenSaveRecord(it)
            LocalBookRepository.provider.instance.saveBookRecord(BookRecordBean(it._id, it.lastChapterId ?: -1L, loader.pageIndex))
        }
    }
}
