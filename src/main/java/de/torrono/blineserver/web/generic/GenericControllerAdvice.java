/*
 * Converts exceptions escaping the web controllers into ProblemDetail responses with a fixed
 * status and title per exception type. Most handlers add an "errors" property holding maps of
 * field and reason, built by errorResponse; problemResponse omits that list. Database errors get
 * dedicated handling: Firebird user exceptions raised in stored procedures become 422 with the
 * message extracted by regex, and integrity violations are mapped by the injected constraint
 * parser. A catch-all turns anything else into a generic 500, except security exceptions, which it
 * lets propagate.
 */
package de.torrono.blineserver.web.generic;

import de.torrono.blineserver.web.document.exception.AdressNrChangeModeRequiredException;
import de.torrono.blineserver.web.document.exception.StockGuardException;
import de.torrono.blineserver.web.generic.exception.CorruptBlobException;
import de.torrono.blineserver.web.generic.exception.FieldErrorException;
import de.torrono.blineserver.web.generic.utils.FirebirdConstraintErrorParser;

import jakarta.validation.ConstraintViolationException;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.http.HttpStatus;
import org.springframework.http.ProblemDetail;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.jdbc.UncategorizedSQLException;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.core.AuthenticationException;
import org.springframework.web.HttpRequestMethodNotSupportedException;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.method.annotation.MethodArgumentTypeMismatchException;
import org.springframework.web.multipart.MaxUploadSizeExceededException;
import org.springframework.web.multipart.support.MissingServletRequestPartException;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.servlet.resource.NoResourceFoundException;

@Slf4j
@RestControllerAdvice
@RequiredArgsConstructor
public class GenericControllerAdvice {

    /**
     * Compared against SQLException.getErrorCode() to pick out user exceptions raised by stored
     * procedures.
     */
    private static final int FIREBIRD_USER_EXCEPTION = 335544517;
    /**
     * Captures the text after the exception number and name, stopping at "; At " or the end of
     * input. For "exception 7; E_X; Not allowed; At procedure P", group 1 is "Not allowed". DOTALL
     * lets the text span line breaks.
     */
    private static final Pattern FB_EXCEPTION_MSG = Pattern.compile(
            "exception \\d+; \\w+; (.+?)(?:; At |$)", Pattern.DOTALL);

    /**
     * Injected through the Lombok-generated constructor, because the field is final.
     */
    private final FirebirdConstraintErrorParser constraintErrorParser;

    // ── 400 Bad Request ────────────────────────────────────────────────────────

    /**
     * Handles parameter-level validation errors.
     * <p>
     * Only the last segment of the property path is exposed to the caller
     * as the field name.
     */
    @ExceptionHandler(ConstraintViolationException.class)
    public ResponseEntity<ProblemDetail> handleConstraintViolation(
            ConstraintViolationException ex) {

        List<Map<String, String>> errors = ex.getConstraintViolations().stream()
                .map(v -> {
                    String path = v.getPropertyPath().toString();
                    // For parameter-level violations the path is "methodName.paramName".
                    String param = path.contains(".")
                            ? path.substring(path.lastIndexOf('.') + 1)
                            : path;
                    return Map.of("field", param, "reason", v.getMessage());
                })
                .toList();

        ProblemDetail pd = ProblemDetail
                .forStatusAndDetail(HttpStatus.BAD_REQUEST,
                        "One or more request parameters are invalid");
        pd.setTitle("Bad Request");
        pd.setProperty("errors", errors);
        return ResponseEntity.badRequest().body(pd);
    }

    /**
     * Handles type-mismatch errors for {@code @PathVariable} / {@code @RequestParam}.
     */
    @ExceptionHandler(MethodArgumentTypeMismatchException.class)
    public ResponseEntity<ProblemDetail> handleTypeMismatch(MethodArgumentTypeMismatchException ex) {
        // For parameter "id" of type Integer given "abc", the detail reads "Parameter 'id' must be
        // a valid Integer, got: 'abc'".
        String detail = "Parameter '" + ex.getName()
                + "' must be a valid " + (ex.getRequiredType() != null
                ? ex.getRequiredType().getSimpleName()
                : "value")
                + ", got: '" + ex.getValue() + "'";
        return errorResponse(HttpStatus.BAD_REQUEST, "Bad Request", ex.getName(), detail);
    }

    @ExceptionHandler(MethodArgumentNotValidException.class)
    public ResponseEntity<ProblemDetail> handleMethodArgumentNotValid(
            MethodArgumentNotValidException ex) {

        // Only field-level errors are listed; object-level errors of the binding result are not
        // included in "errors".
        List<Map<String, String>> errors = ex.getBindingResult()
                .getFieldErrors()
                .stream()
                .map(fe -> Map.of("field", fe.getField(), "reason", fe.getDefaultMessage()))
                .toList();

        ProblemDetail pd = ProblemDetail
                .forStatusAndDetail(HttpStatus.BAD_REQUEST,
                        "One or more request fields are invalid");
        pd.setTitle("Bad Request");
        pd.setProperty("errors", errors);
        return ResponseEntity.badRequest().body(pd);
    }

    @ExceptionHandler(HttpMessageNotReadableException.class)
    public ResponseEntity<ProblemDetail> handleHttpMessageNotReadable(
            HttpMessageNotReadableException ex) {
        // The parser's own message is not passed on; the client only gets this fixed detail.
        return problemResponse(HttpStatus.BAD_REQUEST, "Bad Request",
                "Malformed or missing request body");
    }

    @ExceptionHandler(MissingServletRequestPartException.class)
    public ResponseEntity<ProblemDetail> handleMissingRequestPart(
            MissingServletRequestPartException ex) {
        // The missing part's name serves both as the error field and in the detail text.
        return errorResponse(HttpStatus.BAD_REQUEST, "Bad Request",
                ex.getRequestPartName(),
                "Required request part '" + ex.getRequestPartName() + "' is missing");
    }

    // ── 404 Not Found ──────────────────────────────────────────────────────────

    @ExceptionHandler(NoSuchElementException.class)
    public ResponseEntity<ProblemDetail> handleNotFound(NoSuchElementException ex) {
        return problemResponse(HttpStatus.NOT_FOUND, "Not Found", ex.getMessage());
    }

    @ExceptionHandler(NoResourceFoundException.class)
    public ResponseEntity<ProblemDetail> handleNoResourceFound(NoResourceFoundException ex) {
        return problemResponse(HttpStatus.NOT_FOUND, "Not Found", ex.getMessage());
    }

    // ── Other 4xx ──────────────────────────────────────────────────────────────

    @ExceptionHandler(HttpRequestMethodNotSupportedException.class)
    public ResponseEntity<ProblemDetail> handleMethodNotSupported(
            HttpRequestMethodNotSupportedException ex) {
        return problemResponse(HttpStatus.METHOD_NOT_ALLOWED, "Method Not Allowed", ex.getMessage());
    }

    @ExceptionHandler(MaxUploadSizeExceededException.class)
    public ResponseEntity<ProblemDetail> handleMaxUploadSizeExceeded(
            MaxUploadSizeExceededException ex) {
        // A negative limit means the size is unknown, so the detail omits the byte count. The
        // error field is always "file".
        String detail = ex.getMaxUploadSize() >= 0
                ? "Upload size exceeds the maximum allowed size of " + ex.getMaxUploadSize() + " bytes"
                : "Upload size exceeds the maximum allowed size";
        return errorResponse(HttpStatus.CONTENT_TOO_LARGE, "Content Too Large",
                "file", detail);
    }

    @ExceptionHandler(ResponseStatusException.class)
    public ResponseEntity<ProblemDetail> handleResponseStatus(ResponseStatusException ex) {
        String detail = ex.getReason() != null ? ex.getReason() : "Request failed";
        // The status comes from the exception itself, so this handler can return any code, always
        // under the generic title "Error".
        ProblemDetail pd = ProblemDetail.forStatusAndDetail(ex.getStatusCode(), detail);
        pd.setTitle("Error");
        return ResponseEntity.status(ex.getStatusCode()).body(pd);
    }

    @ExceptionHandler(BadCredentialsException.class)
    public ResponseEntity<ProblemDetail> handleBadCredentials(BadCredentialsException ex) {
        // The detail is fixed and does not reveal which credential was wrong.
        return problemResponse(HttpStatus.UNAUTHORIZED, "Unauthorized",
                "Invalid username or password");
    }

    // ── Firebird / user-defined SP exceptions ──────────────────────────────────

    /**
     * Catches Firebird user-defined exceptions (gdscode 335544517) and returns
     * the extracted message as HTTP 422.
     * All other SQL errors fall through to a generic 500.
     */
    @ExceptionHandler(UncategorizedSQLException.class)
    public ResponseEntity<ProblemDetail> handleUncategorizedSql(UncategorizedSQLException ex) {
        SQLException cause = ex.getSQLException();
        // The 422 path needs two things: the user-exception code and a message that matches
        // FB_EXCEPTION_MSG. Every other case, including a user exception whose message does not
        // match, falls through to the generic 500.
        if (cause != null && cause.getErrorCode() == FIREBIRD_USER_EXCEPTION) {
            log.error("Firebird user-defined exception: {}", cause.getMessage(), ex);
            String msg = cause.getMessage();
            if (msg != null) {
                Matcher m = FB_EXCEPTION_MSG.matcher(msg);
                if (m.find()) {
                    // The extracted procedure message is returned under the field "document",
                    // trimmed of surrounding whitespace.
                    return errorResponse(HttpStatus.UNPROCESSABLE_CONTENT, "Unprocessable Content",
                            "document", m.group(1).trim());
                }
            }
        }
        log.error("Unexpected SQL error", ex);
        return problemResponse(HttpStatus.INTERNAL_SERVER_ERROR, "Internal Server Error",
                "An unexpected error occurred");
    }

    // ── 409 / 422 Data integrity & constraint violations ─────────────────────

    /**
     * Handles database constraint violations using {@link FirebirdConstraintErrorParser}
     * to map Firebird error messages to HTTP 409 Conflict or
     * HTTP 422 Unprocessable Content.
     */
    @ExceptionHandler(DataIntegrityViolationException.class)
    public ResponseEntity<ProblemDetail> handleDataIntegrityViolation(
            DataIntegrityViolationException ex) {
        log.error("Data integrity violation: {}", ex.getMessage(), ex);
        // The parser decides the status, field and detail of the response.
        FirebirdConstraintErrorParser.ConstraintViolation violation =
                constraintErrorParser.parse(ex);

        ProblemDetail pd = ProblemDetail.forStatusAndDetail(
                violation.status(), violation.detail());
        // Any status other than CONFLICT gets the title "Unprocessable Content", even if the
        // parser returned some other code.
        pd.setTitle(violation.status() == HttpStatus.CONFLICT
                ? "Conflict" : "Unprocessable Content");
        pd.setProperty("errors", List.of(
                Map.of("field", violation.field(), "reason", violation.detail())));
        return ResponseEntity.status(violation.status()).body(pd);
    }

    // ── 500 Internal Server Error ──────────────────────────────────────────────

    @ExceptionHandler(Exception.class)
    public ResponseEntity<ProblemDetail> handleUnexpected(Exception ex) throws Exception {
        // Re-throw security exceptions instead of mapping them to 500.
        if (ex instanceof AccessDeniedException || ex instanceof AuthenticationException) {
            throw ex;
        }
        // Spring picks the most specific matching handler, so this one only sees exceptions that
        // no other handler here covers. The real message is logged but not sent to the client.
        log.error("Unexpected server error", ex);
        return problemResponse(HttpStatus.INTERNAL_SERVER_ERROR, "Internal Server Error",
                "An unexpected error occurred");
    }

    @ExceptionHandler(FieldErrorException.class)
    public ResponseEntity<ProblemDetail> handleFieldError(FieldErrorException ex) {
        // The exception carries its own status and ready-made body, which are returned unchanged.
        return ResponseEntity.status(ex.getStatusCode()).body(ex.getBody());
    }

    @ExceptionHandler(CorruptBlobException.class)
    public ResponseEntity<ProblemDetail> handleCorruptBlob(CorruptBlobException ex) {
        // The exception's own message is not exposed; the client gets a fixed detail.
        return problemResponse(HttpStatus.UNPROCESSABLE_CONTENT, "Unprocessable Content",
                "The stored BLOB data is corrupt or unreadable");
    }

    @ExceptionHandler(StockGuardException.class)
    public ResponseEntity<ProblemDetail> handleStockGuard(StockGuardException ex) {
        // The stock figures come from the repository's GDI_LAGERKONTROLLE result and may be null.
        // The error entry always names field "menge".
        ProblemDetail pd = ProblemDetail.forStatusAndDetail(HttpStatus.UNPROCESSABLE_CONTENT, ex.getMessage());
        pd.setTitle("Unprocessable Content");
        pd.setProperty("errors", List.of(Map.of("field", "menge", "reason", "insufficient stock")));
        pd.setProperty("articleNr", ex.getArticleNr());
        pd.setProperty("currentStock", ex.getCurrentStock());
        pd.setProperty("projectedStock", ex.getProjectedStock());
        pd.setProperty("suggestedMenge", ex.getSuggestedMenge());
        return ResponseEntity.unprocessableContent().body(pd);
    }

    @ExceptionHandler(AdressNrChangeModeRequiredException.class)
    public ResponseEntity<ProblemDetail> handleAdressNrChangeModeRequired(AdressNrChangeModeRequiredException ex) {
        // Produces one error entry per valid mode, all under field "adressNrChangeMode", with
        // reasons formatted as "NAME: description".
        List<Map<String, String>> errors = ex.getValidModes().stream()
                .map(m -> Map.of("field", "adressNrChangeMode",
                        "reason", m.name() + ": " + m.getDescription()))
                .toList();
        ProblemDetail pd = ProblemDetail.forStatusAndDetail(
                HttpStatus.UNPROCESSABLE_CONTENT, ex.getMessage());
        pd.setTitle("Unprocessable Content");
        pd.setProperty("errors", errors);
        return ResponseEntity.unprocessableContent().body(pd);
    }

    // ── Helpers ────────────────────────────────────────────────────────────────

    private ResponseEntity<ProblemDetail> errorResponse(HttpStatus status, String title,
                                                        String field, String detail) {
        // The detail doubles as the reason of the single error entry, so clients reading only
        // "errors" still see the message.
        ProblemDetail pd = ProblemDetail.forStatusAndDetail(status, detail);
        pd.setTitle(title);
        pd.setProperty("errors", List.of(Map.of("field", field, "reason", detail)));
        return ResponseEntity.status(status).body(pd);
    }

    private ResponseEntity<ProblemDetail> problemResponse(HttpStatus status, String title,
                                                           String detail) {
        // Unlike errorResponse, no "errors" property is added, so clients get only status, title
        // and detail.
        ProblemDetail pd = ProblemDetail.forStatusAndDetail(status, detail);
        pd.setTitle(title);
        return ResponseEntity.status(status).body(pd);
    }
}
