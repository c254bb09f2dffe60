// Stand-in for the CK SMS billing SDK: what a purchase asks for.
package com.ck.sdk;

public class PayParams {

	private String productId;
	private int price;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setPrice(int price) {
		this.price = price;
	}
}
