package app.route2

import app.feed7.DialogController

/** The app's one dialog holder (Koin single): the controller of the feed page on screen registers here while shown. */
class DialogManager {
    var controller: DialogController? = null
}
