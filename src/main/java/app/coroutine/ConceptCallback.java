/*
 * No-argument callback that hands a ConceptSimple to the stored one-argument callback, either
 * whole or as its id, then returns kj.g0_2.a.
 */
package app.coroutine;

import com.evbevio.sharedapi.ConceptSimple;

public final class ConceptCallback implements zj.a_2 {
    public final int id;
    public final zj.d_2 callback;
    public final ConceptSimple concept;

    public ConceptCallback(zj.d_2 callback, ConceptSimple concept, int id) {
        this.id = id;
        this.callback = callback;
        this.concept = concept;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.callback.invoke(this.concept);
                break;
            default:
                // Any id other than 0 sends only the value of getConceptId instead of the
                // ConceptSimple object.
                this.callback.invoke(this.concept.getConceptId());
                break;
        }
        return kj.g0_2.a;
    }
}
