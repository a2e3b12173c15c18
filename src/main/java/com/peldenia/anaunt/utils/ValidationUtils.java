package com.peldenia.anaunt.utils;

import android.content.Context;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

/**
 * Shared Saripaar listener: screens implement only onValidationSucceeded.
 */
public class ValidationUtils {

	/**
	 * On failure shows the first failed field's message as a Toast.
	 */
	public static abstract class mValidationListener implements Validator.ValidationListener {

		@Override
		public void onValidationFailed(List<ValidationError> errors) {
			ValidationError error = errors.get(0);
			Context context = error.getView().getContext();
			Toast.makeText(context, error.getCollatedErrorMessage(context), Toast.LENGTH_SHORT).show();
		}
	}
}
