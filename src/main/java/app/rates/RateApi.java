/*
 * Retrofit call fetching the daily USD rates feed as a raw response string.
 */
package app.rates;

import retrofit2.Call;
import retrofit2.http.GET;

public interface RateApi {

    @GET("/daily/usd.json")
    Call<String> fetchDailyRates();

}
