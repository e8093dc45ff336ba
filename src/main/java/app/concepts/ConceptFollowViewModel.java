/*
 * A view model that exposes the user's followed concepts, a loading flag and an error message as
 * read-only state flows, each wrapping a mutable flow. Construction starts a load at once.
 * loadConcepts builds a POST request for the followed-concept list and hands it to
 * LoadConceptsBlock on a coroutine. errorMessage turns a failed request's exception into
 * user-facing text.
 */
package app.concepts;

import org.koin.core.Koin;

import androidx.fragment.app.d0_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2;

import apimodels.FollowMyConceptListData;
import apimodels.FollowMyConceptListRequest;

import app.config.ApiResponseError;
import app.config.ClientError;
import app.config.CodecException;
import app.config.HttpMethod2;
import app.config.HttpRequest2;
import app.config.NetworkError;
import app.config.ServerError;
import app.config.UnknownError;

import app.context.ContextProvider;

import app.feed.ui.KoinServiceProvider;

import app.lambda.EmptyList;

import app.ui4.MessageUi;

import app.util.AppUtils;

import kotlin.LazyThreadSafetyMode;

import coroutines.BuildersKt2;
import kotlinx.coroutines.Job;

import flow.FlowFactory;
import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;

import helpers.HashHelper;

public final class ConceptFollowViewModel extends ViewModel implements ContextProvider {


    public final Object lazyService;
    public final MutableStateFlow _concepts;
    public final ReadOnlyStateFlow concepts;
    public final MutableStateFlow _isLoading;
    public final ReadOnlyStateFlow isLoading;
    public final MutableStateFlow _error;
    public final ReadOnlyStateFlow error;
    public final MutableStateFlow _keyword;
    public Job job;


    public ConceptFollowViewModel() {

        // The service is requested through a Koin-backed provider with
        // LazyThreadSafetyMode.SYNCHRONIZED, so it is not resolved during construction.
        this.lazyService = AppUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinServiceProvider(this, 19));
        this._concepts = FlowFactory.createState(EmptyList.INSTANCE);
        this.concepts = new ReadOnlyStateFlow(this._concepts);
        this._isLoading = FlowFactory.createState(Boolean.FALSE);
        this.isLoading = new ReadOnlyStateFlow(this._isLoading);
        this._error = FlowFactory.createState(null);
        this.error = new ReadOnlyStateFlow(this._error);
        this._keyword = FlowFactory.createState("");
        // Must stay last: loadConcepts reads _isLoading and writes _error and _keyword, which are
        // still null until the lines above run.
        this.loadConcepts();
    }

    /**
     * Picks a message by exception type. For example, a ServerError with code 503 gets a fixed
     * busy message, one with 404 gets a prefix joined to defaultMessage, and a ClientError with
     * 401 or 403 gets its own fixed text. Any other CodecException subtype throws d0_2(0).
     */
    public static final String errorMessage(ConceptFollowViewModel viewModel, CodecException exception, String defaultMessage) {
        if (exception instanceof NetworkError) {
            return "网络连接失败，请检查网络设置";
        } else if (exception instanceof ServerError) {
            return ((ServerError)exception).code >= 500 ? "服务器繁忙，请稍后重试" : HashHelper.concat("服务器错误: ", defaultMessage);
        } else if (exception instanceof ClientError) {
            int code = ((ClientError)exception).code;
            return code == 401 ? "登录已过期，请重新登录" : (code == 403 ? "没有权限访问" : HashHelper.concat("请求失败: ", defaultMessage));
        } else if (exception instanceof ApiResponseError) {
            return HashHelper.concat("请求失败: ", defaultMessage);
        } else if (exception instanceof UnknownError) {
            return HashHelper.concat("未知错误: ", defaultMessage);
        } else {
            throw new d0_2(0);
        }
    }

    @Override
    public final Koin getContext() {
        return MessageUi.getKoin();
    }

    public final void loadConcepts() {
        // Returns early while a load is in flight, so repeated calls do not start a second
        // request.
        if ((Boolean)this._isLoading.getValue()) {
            return;
        }
        this._isLoading.updateState(null, Boolean.TRUE);
        this._error.setValue(null);
        this._keyword.updateState(null, "");
        // The request body is FollowMyConceptListRequest(1, 50, null), and the empty map adds no
        // extra entries.
        HttpRequest2 request = new HttpRequest2(FollowMyConceptListData.Companion.serializer(), HttpMethod2.POST, "/api/app/v1/follow/concept/my/list", java.util.Collections.emptyMap(), new FollowMyConceptListRequest(1, 50, null));
        BuildersKt2.launch(j0_2.g(this), null, new LoadConceptsBlock(this, request, null, 0), 3);
    }

}
