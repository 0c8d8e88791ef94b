/*
 * Applies a book update result, checking both flags independently so that both can take effect. A
 * bookUpdate of 1 deletes the stored book by bookId. A showUpdate of 1 marks the callback's book
 * as updated and saves it, and posts event 1008 when the book is on the shelf.
 */
package com.bririnor.njread.ui.detail.book

import com.bririnor.njread.bean.BookUpdateBean.GainUpdateInfo
import com.bririnor.njread.bean.PageEvent
import com.bririnor.njread.model.local.LocalBookRepository
import com.bririnor.njread.model.local.saveBooks

internal suspend fun checkUpdate(callback: UpdateCheckCallback, gainUpInfoBean: GainUpdateInfo) {
	if (gainUpInfoBean.bookUpdate == 1) {
		LocalBookRepository.provider.instance.deleteBooksSync(gainUpInfoBean.bookId)
	}
	if (gainUpInfoBean.showUpdate == 1) {
		callback.bookBean.isUpdate = true
		LocalBookRepository.provider.instance.saveBooks(callback.bookBean)
		if (callback.bookBean.isInBookShelf) {
			PageEvent.sender.post(1008, callback.bookBean)
		}
	}
}
