package com.coloros.ocs.base.common.client;

/**
 * An api of the capability service: its name, the builder of its client and its key.
 */
public class Api<O extends Api.ApiOptions> extends ClientFactory {

    /**
     * The client of an api.
     */
    public interface Client extends BaseClient {
    }

    private final String name;
    private final Builder builder;
    private final ClientKey key;

    public Api(String name, Builder builder, ClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    @Override
    public Builder getBuilder() {
        return builder;
    }

    @Override
    public ClientKey getKey() {
        return key;
    }
}
