/*
 * Declares a route-bound connection that can be cancelled, released or told of call failures.
 */
package net.jalvovia;

import bl.Route;

import fl.Call;

import java.io.IOException;

public interface RouteConnection {
    void cancel();

    void onFailure(Call call, IOException iOException);

    void release();

    Route getRoute();
}
