package payload

/** What a ChannelReader is offered (canHandle); nothing in the tree reads its members. */
interface Payload
