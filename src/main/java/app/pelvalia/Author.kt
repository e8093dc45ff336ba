package app.pelvalia

import java.net.URL

/**
 * 作者信息
 */
data class Author(
    val id: String,
    val name: String,
    /** 头像地址 */
    val avatarUrl: URL?,
    val isVerified: Boolean = false,
)
