/*
 * Mutable holder for a launched Process with its restart count and start time.
 */
package de.torrono.blineserver.service.model;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class BLineServerProcess {
    private Process process;
    private Integer restartCount;
    private Long startTime;
}
