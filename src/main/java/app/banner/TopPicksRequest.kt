package app.banner

import apimodels.RecommendConceptData
import apimodels.RecommendConceptRequest
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.HttpMethod2
import app.config.HttpRequest2

/** One page of recommended concepts (BannerViewModel's top picks); null when the call fails. */
internal suspend fun ApiClientHolder.recommendConcept(request: RecommendConceptRequest): RecommendConceptData? =
    (execute(HttpRequest2(RecommendConceptData.serializer(), HttpMethod2.POST, "/api/app/v1/concept/recommend", body = request)) as? ApiSuccess)?.data
