/*
 * Boolean supplier that looks up the ListEntry stored under text in state.entries. Mode 0 returns
 * the entry's activeCheck result, and any other mode returns its enabledCheck result. A missing
 * entry gives false in mode 0 and true otherwise.
 */
package app.profile;

public final class MapFlagLookup implements zj.a_2 {
    public final int mode;
    public final ConceptState state;
    public final int text;

    public MapFlagLookup(ConceptState state, int text, int mode) {
        this.mode = mode;
        this.state = state;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // text is boxed to an Integer for the map lookup, so the map must be keyed by
                // Integer for any entry to be found.
                app.profile.ListEntry entry = (app.profile.ListEntry) this.state.entries.get(this.text);
                boolean flag = entry != null ? ((Boolean) entry.activeCheck.invoke()).booleanValue() : false;
                return flag;
            default:
                app.profile.ListEntry other = (app.profile.ListEntry) this.state.entries.get(this.text);
                boolean otherFlag = other != null ? ((Boolean) other.enabledCheck.invoke()).booleanValue() : true;
                return otherFlag;
        }
    }
}
