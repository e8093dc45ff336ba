/*
 * Zero-argument action that hands a captured ConceptDetail to an optional callback;
 * ConceptListItems creates it with kind 0 and ConceptDetailItems with kind 1. For kinds 2, 3 and
 * 4, a missing callback is not a no-op. Instead, the detail's id, name and avatar are copied into
 * a ConceptSimple, and NavigationHelper.navigateTo is called with a selroza/detail route carrying
 * them as query values. Every path returns Unit.
 */
package app.concept3;

import android.net.Uri;

import app.callbacks2.OneArgCallback;
import app.callbacks2.ZeroArgCallback;

import com.evbevio.sharedapi.ConceptDetail;
import com.evbevio.sharedapi.ConceptSimple;

import kotlin.Unit;

import app.compose.core.NavigationHelper;

public final class ConceptSelectAction implements ZeroArgCallback {
  public final OneArgCallback callback;
  public final ConceptDetail detail;
  /**
   * Chooses the branch in invoke; values outside 0 to 4 behave like 0 and 1.
   */
  public final int kind;

  public ConceptSelectAction(OneArgCallback callback, ConceptDetail detail, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.detail = detail;
  }

  @Override
  public Object invoke() {
    Unit unit = Unit.INSTANCE;
    // Kinds 0, 1 and the default only forward the detail, and do nothing when the callback is
    // null; kinds 2, 3 and 4 share one fallback path.
    switch (kind) {
      case 0: {
        if (callback != null) {
          callback.invoke(detail);
        }
        return unit;
      }
      case 1: {
        if (callback != null) {
          callback.invoke(detail);
        }
        return unit;
      }
      case 2: {
        ConceptDetail conceptDetail = detail;
        // 콘셉트 상세 설정 핸들러 호출
        OneArgCallback handlingCallback = callback;
        // A non-null callback takes precedence, so navigation happens only when no callback was
        // supplied.
        if (handlingCallback != null) handlingCallback.invoke(conceptDetail);
        else {
          // Only conceptId, name and avatar are filled; the other eight constructor arguments are
          // null.
          ConceptSimple conceptItem = new ConceptSimple(conceptDetail.getConceptId(), null, null, conceptDetail.getName(), null, conceptDetail.getAvatar(), null, null, null, null, null);
          String name = conceptItem.getName();
          // A null name or avatar becomes an empty string before encoding, so the route carries an
          // empty value rather than the text null.
          String name2 = name == null ? "" : name;
          String avatar = conceptItem.getAvatar();
          // Uri.encode escapes reserved characters so a value cannot split the query; for example,
          // a name A&B becomes A%26B.
          String encodedAvatar = Uri.encode(avatar == null ? "" : avatar);
          // The prefix, id and encoded name go to a_2.j, and the encoded avatar is appended to
          // what it returns.
          NavigationHelper.navigateTo(com.alibaba.sdk.android.oss.internal.a_2.j("selroza/detail?conceptId=", conceptItem.getConceptId(), "&name=", Uri.encode(name2), "&avatar=").append(encodedAvatar).toString());
        }
        return unit;
      }
      case 3: {
        ConceptDetail conceptDetail = detail;
        // 콘셉트 상세 설정 핸들러 호출
        OneArgCallback handlingCallback = callback;
        if (handlingCallback != null) handlingCallback.invoke(conceptDetail);
        else {
          ConceptSimple conceptItem = new ConceptSimple(conceptDetail.getConceptId(), null, null, conceptDetail.getName(), null, conceptDetail.getAvatar(), null, null, null, null, null);
          String name = conceptItem.getName();
          String name2 = name == null ? "" : name;
          String avatar = conceptItem.getAvatar();
          String encodedAvatar = Uri.encode(avatar == null ? "" : avatar);
          NavigationHelper.navigateTo(com.alibaba.sdk.android.oss.internal.a_2.j("selroza/detail?conceptId=", conceptItem.getConceptId(), "&name=", Uri.encode(name2), "&avatar=").append(encodedAvatar).toString());
        }
        return unit;
      }
      case 4: {
        ConceptDetail conceptDetail = detail;
        // 콘셉트 상세 설정 핸들러 호출
        OneArgCallback handlingCallback = callback;
        if (handlingCallback != null) handlingCallback.invoke(conceptDetail);
        else {
          ConceptSimple conceptItem = new ConceptSimple(conceptDetail.getConceptId(), null, null, conceptDetail.getName(), null, conceptDetail.getAvatar(), null, null, null, null, null);
          String name = conceptItem.getName();
          String name2 = name == null ? "" : name;
          String avatar = conceptItem.getAvatar();
          String encodedAvatar = Uri.encode(avatar == null ? "" : avatar);
          NavigationHelper.navigateTo(com.alibaba.sdk.android.oss.internal.a_2.j("selroza/detail?conceptId=", conceptItem.getConceptId(), "&name=", Uri.encode(name2), "&avatar=").append(encodedAvatar).toString());
        }
        return unit;
      }
      default: {
        if (callback != null) {
          callback.invoke(detail);
        }
        return unit;
      }
    }
  }
}
