package com.alrarex.ai.network.api;

/**
 * The AI SDK's Retrofit service (ApiClient.createApiStore builds it). No endpoint of it is called
 * in this app: the album result is fetched through NetApi.getResultForOrg.
 */
public interface ApiStore {
}
