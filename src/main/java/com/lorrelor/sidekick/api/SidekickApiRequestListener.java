/*
 * As a Google API client request initializer, it is applied to each request of a client it is set
 * on, and turns off gzip compression of the request content.
 */
package com.lorrelor.sidekick.api;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;

class SidekickApiRequestListener implements GoogleClientRequestInitializer {

    final SidekickApi api;

    SidekickApiRequestListener(SidekickApi api) {
        this.api = api;
    }

    @Override
    public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) {
        abstractGoogleClientRequest.setDisableGZipContent(true);
    }
}
