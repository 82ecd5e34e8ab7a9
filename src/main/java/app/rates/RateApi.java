package app.rates;

import o.l0.d_2;

/**
 * Daily USD rates, fetched as a raw string relative to the client's base URL.
 */
public interface RateApi {

    @d_2("/daily/usd.json")
    o.b<String> fetchDailyRates();

}
