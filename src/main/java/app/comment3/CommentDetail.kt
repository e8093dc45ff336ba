/*
 * Exposes the video feed API's comment detail model under the comment3 package.
 */
package app.comment3

typealias CommentDetail = videofeed.apimodels.CommentDetail
