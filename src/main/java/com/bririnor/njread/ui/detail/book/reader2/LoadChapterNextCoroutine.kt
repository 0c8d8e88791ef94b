package com.bririnor.njread.ui.detail.book.reader2

/**
 * Shows the loading state on the presenter's view only while it is attached.
 */
suspend fun loadChapterNext(subscriber: ChapterCacheSubscriber) {
	if (subscriber.presenter.view != null && subscriber.presenter.view.isAttached()) {
		subscriber.presenter.view.showLoading()
	}
}
