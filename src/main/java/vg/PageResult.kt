package vg

import app.config.CodecException
import app.feed6.FeedDataResult

/** A loaded page of the comment list: its rows and whether more follow. */
class PageSuccess(@JvmField val data: FeedDataResult)

/** A page that failed to load, with the request's error. */
class PageError(@JvmField val error: CodecException)
