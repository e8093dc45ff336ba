package feedconfig

/**
 * The extras a feed list adds around its rows (ChannelReader.FeedScreen; a null one gets
 * helpers.ItemLambda 28; LambdaDispatcher 9 reads it for the empty state). Its members come with
 * those callers.
 */
interface ItemDecorator
