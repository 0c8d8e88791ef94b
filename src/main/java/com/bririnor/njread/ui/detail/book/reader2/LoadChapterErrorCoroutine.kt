package com.bririnor.njread.ui.detail.book.reader2

/**
 * Shows the empty state on the presenter's view only while it is attached.
 */
suspend fun loadChapterError(subscriber: ChapterCacheSubscriber) {
	if (subscriber.presenter.view != null && subscriber.presenter.view.isAttached()) {
		subscriber.presenter.view.showEmptyState()
	}
}
