/*
 * Subclasses Gson's TypeToken so the generic type ArrayList<Currency_data_Model> survives erasure
 * and can be used for deserialization.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps

import com.google.gson.reflect.TypeToken
import com.lorrerio.currencyconverter.free.calculator.androidapps.Model.Currency_data_Model

class CurrencyListTypeToken : TypeToken<ArrayList<Currency_data_Model>>()
