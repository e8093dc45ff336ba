package imagegen

/**
 * What a generated image is for: the concept's avatar or a video's reference image
 * (the route's imageType=avatar or reference).
 */
enum class ImageType {
    AVATAR,
    REFERENCE,
}
