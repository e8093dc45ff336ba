package app.persona

// 数据模型（ViewState）
data class SelroZaViewState(
        val avatarUrl: String,
        val name: String,
        val labels: List<String>,
        val description: String
)
