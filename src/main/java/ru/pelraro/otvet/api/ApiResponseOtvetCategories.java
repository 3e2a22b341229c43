/*
 * Response wrapping a list of categories, each able to nest subcategories.
 */
package ru.pelraro.otvet.api;

import java.util.List;

public class ApiResponseOtvetCategories extends ApiResponse {

    public List<OtvetCategory> result;
}
