// Stands in for React Native's ViewManager (com.facebook.react.uimanager): packages here register none.
package com.facebook.react.uimanager

import android.view.View

abstract class ViewManager<T : View, C>
