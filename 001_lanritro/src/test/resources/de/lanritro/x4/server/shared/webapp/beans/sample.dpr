<DataProtectionStatement xmlns="http://lanritro.de/webapp/1.0">
	<GridLayout><Header/><TextBlock/></GridLayout>
	<CookieConsent/>
</DataProtectionStatement>
