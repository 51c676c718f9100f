/*
 * Exposes two product flags from bline.product.radius and bline.product.points, both false by
 * default, as MapStruct condition methods that mappers can reference by the names isRadius and
 * isPointsOem.
 */
package de.torrono.blineserver.license;

import org.mapstruct.Condition;
import org.mapstruct.Named;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class ProductContext {
	private final boolean radius;
	private final boolean points;

	public ProductContext(@Value("${bline.product.radius:false}") boolean radius,
	                      @Value("${bline.product.points:false}") boolean points) {
		this.radius = radius;
		this.points = points;
	}

	@Condition
	@Named("isRadius")
	public boolean isRadius() {
		return radius;
	}

	@Condition
	@Named("isPointsOem")
	public boolean isPointsOem() {
		return points;
	}
}
