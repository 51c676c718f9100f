package de.torrono.blineserver;

import de.torrono.blineserver.service.WindowsServiceInstaller;

import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@Slf4j
public class BlineserverApplication {

   public static void main(String[] args) {
      // Handle service installation/uninstallation
      List<String> argList = Arrays.asList(args);
      // Either flag may sit anywhere in the arguments. Both end the process without starting
      // Spring, and "/install" is checked first.
      if (argList.contains("/install")) {
         log.info("Installing BLineServer as a Windows Service...");
         WindowsServiceInstaller.install();
         return;
      }
      if (argList.contains("/uninstall")) {
         log.info("Uninstalling BLineServer as a Windows Service...");
         WindowsServiceInstaller.uninstall();
         return;
      }

      // Set before Spring starts so TLS trust comes from the Windows root certificate store
      // instead of the JVM's default truststore. Only Windows has that store; elsewhere the
      // setting would break every TLS connection, so the JVM's truststore stays.
      if (System.getProperty("os.name").startsWith("Windows")) {
         System.setProperty("javax.net.ssl.trustStoreType", "Windows-ROOT");
      }
      SpringApplication.run(BlineserverApplication.class, args);
   }

}
